package androidx.databinding;

/**
 * The app's mapper: DataBindingUtil asks it, and it asks the app module's mapper and, through
 * collectDependencies, every library module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bratetra.inshop.DataBinderMapperImpl());
  }
}
