/* Stand-in for the data-binding runtime (androidx.databinding, not served): the merged mapper the build would generate, handing on to the app's mapper. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torrera.home.workout.hiithomeworkout.DataBinderMapperImpl());
    }
}
