/*
 * A ViewPager whose touch paging can be switched off through swipeEnabled: when it is false the
 * pager neither intercepts nor handles touches, so child views still receive them.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class PagingControllableViewPager : ViewPager
{
	constructor(context: Context) : super(context)

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

	var swipeEnabled = true

	override fun onTouchEvent(event: MotionEvent): Boolean
	{
		return if (swipeEnabled)
		{
			try
			{
				super.onTouchEvent(event)

			} catch (e: Exception)
			{
				// Exceptions from the base touch handling are swallowed and the event is reported
				// as not handled.
				false
			}
		}
		else
		{
			false
		}
	}

	override fun onInterceptTouchEvent(event: MotionEvent): Boolean
	{
		return if (swipeEnabled)
		{
			super.onInterceptTouchEvent(event)
		}
		else
		{
			false
		}
	}
}
