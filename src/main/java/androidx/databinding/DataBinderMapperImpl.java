package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: merges the mapper of this app, which in turn names the
 * base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldania.android.DataBinderMapperImpl());
  }
}
