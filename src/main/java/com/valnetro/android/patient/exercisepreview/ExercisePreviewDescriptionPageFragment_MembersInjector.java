/*
 * Sets the string formatter and the video-and-audio player fields of an
 * ExercisePreviewDescriptionPageFragment. This is done either through injectMembers, which reads
 * both Providers, or through the two static methods, which take the values directly.
 */
package com.valnetro.android.patient.exercisepreview;

import com.valnetro.android.patient.core.video.VideoAndAudioPlayer;
import com.valnetro.android.patient.text.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisePreviewDescriptionPageFragment_MembersInjector implements MembersInjector<ExercisePreviewDescriptionPageFragment> {
    private final Provider<StringFormatter> stringFormatterProvider;
    private final Provider<VideoAndAudioPlayer> videoAndAudioPlayerProvider;

    /**
     * Keeps the providers unchecked; get() is not called until injectMembers runs.
     */
    public ExercisePreviewDescriptionPageFragment_MembersInjector(Provider<StringFormatter> stringFormatterProvider, Provider<VideoAndAudioPlayer> videoAndAudioPlayerProvider) {
        this.stringFormatterProvider = stringFormatterProvider;
        this.videoAndAudioPlayerProvider = videoAndAudioPlayerProvider;
    }

    public static MembersInjector<ExercisePreviewDescriptionPageFragment> create(Provider<StringFormatter> stringFormatterProvider, Provider<VideoAndAudioPlayer> videoAndAudioPlayerProvider) {
        return new ExercisePreviewDescriptionPageFragment_MembersInjector(stringFormatterProvider, videoAndAudioPlayerProvider);
    }

    @Override
    public void injectMembers(ExercisePreviewDescriptionPageFragment instance) {
        // Each call asks the providers again, so injecting twice may replace the fields with
        // different objects, depending on the providers.
        injectStringFormatter(instance, stringFormatterProvider.get());
        injectVideoAndAudioPlayer(instance, videoAndAudioPlayerProvider.get());
    }

    /**
     * Writes the field directly, so the fragment's field must be accessible from this package. No
     * null check is made.
     */
    public static void injectStringFormatter(ExercisePreviewDescriptionPageFragment instance, StringFormatter stringFormatter) {
        instance.stringFormatter = stringFormatter;
    }

    public static void injectVideoAndAudioPlayer(ExercisePreviewDescriptionPageFragment instance, VideoAndAudioPlayer videoAndAudioPlayer) {
        instance.videoAndAudioPlayer = videoAndAudioPlayer;
    }
}
