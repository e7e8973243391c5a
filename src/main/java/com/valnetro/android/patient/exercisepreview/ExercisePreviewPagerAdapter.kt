/*
 * Supplies the two exercise preview tabs to a ViewPager: description at position 0 and
 * instructions at position 1. It keeps its own map of page fragments so that setExerciseConfig can
 * pass one ExerciseConfig to every page and getEducationStartedAt can read the education start
 * time from the description page.
 */
package com.valnetro.android.patient.exercisepreview

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import java.util.Date

class ExercisePreviewPagerAdapter(
        fm: FragmentManager,
        private val context: Context) : FragmentPagerAdapter(fm) {

    companion object {
        /**
         * Must match the sizes of titles and fragments, which index by the same positions.
         */
        private const val PAGE_SIZE = 2
    }

    private val titles = listOf(R.string.tab_title_description, R.string.tab_title_instructions)

    /**
     * The fragments are built once and held here, so getItem always returns these same instances.
     * Each is replaced by the fragment instantiateItem returns for its position, which after a
     * recreation is the one the pager restored.
     */
    private val fragments: MutableMap<Int, ExerciseConfigPageFragment> = mutableMapOf(
            Pair(0, ExercisePreviewDescriptionPageFragment.newInstance()),
            Pair(1, ExercisePreviewInstructionsPageFragment.newInstance()))

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // FragmentPagerAdapter returns a fragment already held by the manager when there is one,
        // and only otherwise calls getItem.
        val item = super.instantiateItem(container, position)
        (item as? ExerciseConfigPageFragment)?.let { fragments[position] = it }
        return item
    }

    override fun getItem(position: Int): Fragment {
        // Throws for any position other than 0 or 1.
        return fragments[position]!!
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles follow page order: position 0 gives the description title and position 1 the
        // instructions title.
        return context.getString(titles[position])
    }

    fun setExerciseConfig(exerciseConfig: ExerciseConfig) {
        // Each page's layout needs its view already created, so this should only be called once
        // the pager has instantiated both pages.
        fragments.forEach { (_, exerciseConfigPageFragment) ->
            exerciseConfigPageFragment.layout(exerciseConfig)
        }
    }

    fun getEducationStartedAt(): Date? {
        val descriptionPageFragment =
                fragments[0] as ExercisePreviewDescriptionPageFragment
        return descriptionPageFragment.educationStartedAt
    }

    override fun getCount(): Int {
        return PAGE_SIZE
    }
}
