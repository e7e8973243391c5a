/*
 * Produces the TextViewHelper the module supplies, either as a Factory bound to one module or
 * through static calls. Every path ends in proxyProvideTextViewHelper, which throws a
 * NullPointerException with a message if the module returns null.
 */
package com.valnetro.android.patient.terms;

import com.valnetro.android.patient.text.TextViewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsPresenterModule_ProvideTextViewHelperFactory
    implements Factory<TextViewHelper> {
  private final TermsPresenterModule module;

  public TermsPresenterModule_ProvideTextViewHelperFactory(TermsPresenterModule module) {
    this.module = module;
  }

  @Override
  public TextViewHelper get() {
    return provideInstance(module);
  }

  public static TextViewHelper provideInstance(TermsPresenterModule module) {
    return proxyProvideTextViewHelper(module);
  }

  public static TermsPresenterModule_ProvideTextViewHelperFactory create(
      TermsPresenterModule module) {
    return new TermsPresenterModule_ProvideTextViewHelperFactory(module);
  }

  /**
   * The module is asked on every call; DaggerTermsComponent calls this once per injected fragment.
   */
  public static TextViewHelper proxyProvideTextViewHelper(TermsPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTextViewHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
