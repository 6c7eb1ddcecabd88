/*
 * Adds the app module's mapper at construction, so layouts resolve through this merged mapper.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: the app's own mapper, which brings in those of
 * its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mellavel.acremote.DataBinderMapperImpl());
  }
}
