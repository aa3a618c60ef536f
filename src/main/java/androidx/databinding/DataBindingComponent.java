package androidx.databinding;

/** 绑定组件：本应用的绑定适配器都是静态方法，不需要实例 */
public interface DataBindingComponent {
}
