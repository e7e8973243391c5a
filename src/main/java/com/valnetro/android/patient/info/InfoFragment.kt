/*
 * Shows a header and a body text with a back button, choosing the content by a Type stored as an
 * enum ordinal in the fragment arguments. The createInstance factories build those arguments.
 * onViewCreated binds the views with ButterKnife, reads the ordinal, and then either loads fixed
 * imprint strings from resources or uses the header and HTML body that were passed in.
 * onDestroyView releases the binding. Arguments must be set before the view is created, because
 * onViewCreated asserts that they exist.
 */
package com.valnetro.android.patient.info

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.valnetro.android.patient.R

class InfoFragment : Fragment() {
  enum class Type {
    IMPRINT,
    CUSTOM
  }

  var unbinder: Unbinder? = null

  @BindView(R.id.header) lateinit var headerText: TextView
  @BindView(R.id.text) lateinit var text: TextView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_info, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    unbinder = ButterKnife.bind(this, view)

    // The stored ordinal indexes Type.values(), so reordering the enum changes which branch an
    // existing Bundle selects; for example, CUSTOM is stored as 1.
    when (Type.values()[arguments!!.getInt(TYPE_ARGUMENT)]) {
      Type.IMPRINT -> {
        headerText.text = resources.getText(R.string.imprint_header)
        text.text = resources.getText(R.string.imprint_text)
      }
      Type.CUSTOM -> {
        headerText.text = arguments!!.getString(HEADER_ARGUMENT)
        // The body is parsed as HTML markup, while the header is shown as plain text.
        val string = arguments!!.getString(TEXT_ARGUMENT)!!
        text.text = toHtml(string)
      }
    }
  }

  private fun toHtml(text: String): Spanned {
    // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks; older API
    // levels only offer the one-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    } else {
      // Deprecated but there is no alternative for API < N
      @Suppress("DEPRECATION")
      Html.fromHtml(text)
    }
  }

  override fun onDestroyView() {
    // Drops the ButterKnife view references so the fragment keeps no views after its view is
    // destroyed; the unbinder is still null if the view was never created.
    unbinder?.unbind()
    super.onDestroyView()
  }

  @OnClick(R.id.back)
  fun onBack() {
    // Hands the click to the host activity's back handling, so it behaves like the system back
    // key.
    activity!!.onBackPressed()
  }

  companion object {
    private const val TYPE_ARGUMENT = "TYPE_FRAGMENT_ARGUMENT"
    private const val HEADER_ARGUMENT = "HEADER_ARGUMENT"
    private const val TEXT_ARGUMENT = "TEXT_ARGUMENT"

    /**
     * Only the ordinal is stored, so this factory suits IMPRINT, whose texts come from resources.
     */
    fun createInstance(type: Type) = InfoFragment().apply {
      arguments = Bundle().apply {
        putInt(TYPE_ARGUMENT, type.ordinal)
      }
    }

    fun createInstance(header: String, content: String) = InfoFragment().apply {
      arguments = Bundle().apply {
        putInt(TYPE_ARGUMENT, Type.CUSTOM.ordinal)
        putString(HEADER_ARGUMENT, header)
        putString(TEXT_ARGUMENT, content)
      }
    }
  }
}
