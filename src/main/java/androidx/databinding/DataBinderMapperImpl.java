package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It merges the mapper of the app's
 * own layouts, which in turn names the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalberia.whatsticker.DataBinderMapperImpl());
  }
}
