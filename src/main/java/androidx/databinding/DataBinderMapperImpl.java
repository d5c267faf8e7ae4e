package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name. It merges the app's mapper with the one that
 * ships in the data binding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalratec.vmnovel.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
