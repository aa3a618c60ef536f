package q8

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** 一个 Koin 定义（[com.evvazo.shishiyu.di.AppModuleViewModelModuleClosure] 所用的混淆名），b 标记它是 ViewModel */
class a_2<T>(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: Definition<T>,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
    @Suppress("UNUSED_PARAMETER") options: Boolean
) {
    val beanDefinition = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes)

    /** Koin 3.5 的 ViewModel 定义与其他工厂定义一样登记，无需另作标记 */
    fun b() {}
}
