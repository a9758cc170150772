/*
 * The constructor registers the app module's mapper, and the merged mapper searches each added
 * mapper for a layout's binding class.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up at run time: it merges the app's own mapper (which in turn
 * lists the base adapters mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.sytatro.kakari_clinic.DataBinderMapperImpl());
  }
}
