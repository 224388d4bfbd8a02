package androidx.databinding;

/**
 * Stands in for the mapper the data binding generator writes. DataBindingUtil creates it and it
 * hands every lookup to the app's own mapper, which in turn pulls in the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welravik.zujiya.DataBinderMapperImpl());
    }
}
