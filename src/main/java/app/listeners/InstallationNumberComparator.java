/*
 * Orders CourseInstallationModel objects by installment number, ascending, through Kotlin's
 * compareValues, which puts a null number first.
 */
package app.listeners;

public final class InstallationNumberComparator<T> implements java.util.Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((com.tornevo.core.model.CourseInstallationModel) first).getInsNo(), ((com.tornevo.core.model.CourseInstallationModel) second).getInsNo());
    }
}
