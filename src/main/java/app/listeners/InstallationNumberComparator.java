package app.listeners;

/**
 * Orders CourseInstallationModel entries by getInsNo(). Any other element type throws
 * ClassCastException.
 */
public final class InstallationNumberComparator<T> implements java.util.Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((com.tornevo.core.model.CourseInstallationModel) obj).getInsNo(), ((com.tornevo.core.model.CourseInstallationModel) obj2).getInsNo());
    }
}
