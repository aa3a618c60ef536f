/*
 * Registers the app's layout mapper, so lookups for its layouts reach it.
 */
package androidx.databinding;

/** DataBindingUtil 使用的总对照表：合入本应用的对照表 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evvazo.shishiyu.DataBinderMapperImpl());
  }
}
