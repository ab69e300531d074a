package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: merges the mappers of the marketplace app (which in turn
 * names the base adapters' mapper as its dependency) and of the shop app's two modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldania.android.DataBinderMapperImpl());
    addMapper(new com.lorvilia.mobikul.DataBinderMapperImpl());
    addMapper(new com.lorvilia.mobikulmp.DataBinderMapperImpl());
  }
}
