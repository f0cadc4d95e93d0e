package androidx.databinding;

/**
 * The mapper that data binding generates for the app: it joins the app's own mapper, which in turn
 * brings in the mappers of the libraries its layouts depend on. DataBindingUtil finds it by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.caldalia.au.DataBinderMapperImpl());
    }
}
