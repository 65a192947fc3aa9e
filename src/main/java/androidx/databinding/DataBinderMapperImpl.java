package androidx.databinding;

/**
 * DataBindingUtil loads this class by name; it joins the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorbetor.elearning.DataBinderMapperImpl());
  }
}
