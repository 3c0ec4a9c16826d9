package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding compiler writes
 * it into the app, databinding-runtime does not ship it. It merges pyramid4's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norlelio.mall.pyramid4.DataBinderMapperImpl());
    }
}
