/*
 * Holds one exercise's configuration as a mutable Parcelable data class: descriptive text, kind
 * and type strings, set and repetition counts, durations, media URLs, required equipment, and
 * session and result keys. The derived boolean properties compare the kind, exerciseType and
 * executionType strings against the companion constants. equals, hashCode and toString are written
 * by hand and cover only the fields up to distinctKey. writeToParcel and CREATOR.createFromParcel
 * must write and read the same fields in the same order with the same presence markers, so a new
 * field has to be added to both.
 */
package com.valnetro.android.patient.data

import android.os.Parcel
import android.os.Parcelable

/**
 * All constructor fields are vars that feed equals and hashCode up to distinctKey, so mutating one
 * while the object sits in a HashSet or is a HashMap key makes it unfindable there;
 * shouldShowDuration is also left stale by such a mutation.
 */
data class ExerciseConfig(
    var id: Long = 0,
    var exerciseId: Long = 0,
    var video_id: Long = 0,
    var title: String? = null,
    var introduction: String? = null,
    var instruction: String? = null,
    var note: String? = null,
    var kind: String? = null,
    var exerciseType: String? = null,
    var executionType: String? = null,
    var keywords: ArrayList<String>? = null,
    var categoryIds: ArrayList<Long>? = null,
    var setsCount: Int = 0,
    var setsPause: Int = 0,
    var repetitionsCount: Int = 0,
    var repetitionsHold: Int = 0,
    var duration: Long = 0,
    var extraNote: String? = null,
    var videoUrls: VideoUrls? = null,
    var audioUrls: AudioUrls? = null,
    var localisedAudio: String? = null,
    var repetitionDuration: Long = 0,
    var requiredEquipment: ArrayList<String> = ArrayList(),
    var completed: Boolean = false,
    var distinctKey: Long = -1,
    var resultId: Long? = null,
    var compositeKey: Long? = null,
    var sessionNumber: Int = 0,
    var isActive: Boolean = false,
    var isFeedbackEnabled: Boolean = false
) : Parcelable {

    /*
      True only if setsCount and repetitionsCount are both 1.
      Computed once at construction time.
     */
    val shouldShowDuration: Boolean = setsCount == 1 && repetitionsCount == 1

    /**
     * A null kind makes both this and isEducation false.
     */
    val isExercise: Boolean
        get() = kind == KIND_EXERCISE

    val isEducation: Boolean
        get() = kind == KIND_EDUCATION

    /**
     * Plain string equality, so a null exerciseType or EXERCISE_TYPE_ONE_TIME makes both this and
     * isTimeBasedExercise false.
     */
    val isRepetitionsAndSetsExercise: Boolean
        get() = exerciseType == EXERCISE_TYPE_REPETITIONS_AND_SETS

    val isTimeBasedExercise: Boolean
        get() = exerciseType == EXERCISE_TYPE_TIME_BASED

    val isLoopAndSpeedExecution: Boolean
        get() = executionType == EXECUTION_TYPE_LOOP_AND_SPEED

    /**
     * True for either looping execution type; false for not_synchronized, null or any other
     * string.
     */
    val isLoopVideoRequired: Boolean
        get() = executionType == EXECUTION_TYPE_LOOP_AND_SPEED || executionType == EXECUTION_TYPE_LOOP_AND_NO_SPEED

    /**
     * Needs both conditions: repetitions_and_sets with loop_and_speed gives true, but time_based
     * with loop_and_speed gives false.
     */
    val isLoopSpeedChangeable: Boolean
        get() = isRepetitionsAndSetsExercise && isLoopAndSpeedExecution

    val isNotSynchronizedExecution: Boolean
        get() = executionType == EXECUTION_TYPE_NOT_SYNCHRONIZED

    /**
     * Returns null when videoUrls is null, without distinguishing that from a missing mp4 value.
     */
    fun getMp4Url(): String? {
        return videoUrls?.mp4
    }

    /**
     * False when videoUrls is null, when mp4 is null, or when mp4 has zero length; only a
     * non-empty URL counts.
     */
    fun hasMp4(): Boolean {
        return videoUrls != null && videoUrls?.mp4 != null && videoUrls?.mp4?.isNotEmpty() == true
    }

    /**
     * Same three-step check as hasMp4, applied to the thumb value.
     */
    fun hasThumbnail(): Boolean {
        return videoUrls != null && videoUrls?.thumb != null && videoUrls?.thumb?.isNotEmpty() == true
    }

    /**
     * True only when audioUrls is present and its size() is above zero.
     */
    fun hasAudioUrl(): Boolean {
        return audioUrls != null && audioUrls?.size()!! > 0
    }

    /**
     * False for both a null and a zero-length extraNote.
     */
    fun hasExtraNote(): Boolean {
        return extraNote != null && extraNote?.isNotEmpty() == true
    }

    // Compares fields up to distinctKey; resultId, compositeKey, sessionNumber, isActive and isFeedbackEnabled are ignored.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut; the same instance is always equal to itself.
        if (this === other) return true
        // Rejects null and objects of any other runtime class before the cast below.
        if (javaClass != other?.javaClass) return false

        // Cast after the class check so the field comparisons can read other's properties.
        other as ExerciseConfig

        if (id != other.id) return false
        if (exerciseId != other.exerciseId) return false
        if (video_id != other.video_id) return false
        if (title != other.title) return false
        if (introduction != other.introduction) return false
        if (instruction != other.instruction) return false
        if (note != other.note) return false
        if (kind != other.kind) return false
        if (exerciseType != other.exerciseType) return false
        if (executionType != other.executionType) return false
        // ArrayList equality compares elements in order, so the same keywords in a different order
        // are not equal.
        if (keywords != other.keywords) return false
        if (categoryIds != other.categoryIds) return false
        if (setsCount != other.setsCount) return false
        if (setsPause != other.setsPause) return false
        if (repetitionsCount != other.repetitionsCount) return false
        if (repetitionsHold != other.repetitionsHold) return false
        if (duration != other.duration) return false
        if (extraNote != other.extraNote) return false
        if (videoUrls != other.videoUrls) return false
        if (audioUrls != other.audioUrls) return false
        if (localisedAudio != other.localisedAudio) return false
        if (repetitionDuration != other.repetitionDuration) return false
        if (requiredEquipment != other.requiredEquipment) return false
        if (completed != other.completed) return false
        // distinctKey is the last compared field; both sides still at the default -1 count as
        // equal here.
        return distinctKey == other.distinctKey
    }

    /**
     * Uses exactly the fields that equals compares, so equal objects get equal hashes; a field
     * added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + exerciseId.hashCode()
        result = 31 * result + video_id.hashCode()
        // Null nullable fields contribute 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (introduction?.hashCode() ?: 0)
        result = 31 * result + (instruction?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + (exerciseType?.hashCode() ?: 0)
        result = 31 * result + (executionType?.hashCode() ?: 0)
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + (categoryIds?.hashCode() ?: 0)
        // Int fields are added directly because an Int's hash is its own value.
        result = 31 * result + setsCount
        result = 31 * result + setsPause
        result = 31 * result + repetitionsCount
        result = 31 * result + repetitionsHold
        result = 31 * result + duration.hashCode()
        result = 31 * result + (extraNote?.hashCode() ?: 0)
        result = 31 * result + (videoUrls?.hashCode() ?: 0)
        result = 31 * result + (audioUrls?.hashCode() ?: 0)
        result = 31 * result + (localisedAudio?.hashCode() ?: 0)
        result = 31 * result + repetitionDuration.hashCode()
        result = 31 * result + requiredEquipment.hashCode()
        result = 31 * result + completed.hashCode()
        result = 31 * result + distinctKey.hashCode()
        return result
    }

    /**
     * Like equals, it leaves out resultId, compositeKey, sessionNumber, isActive and
     * isFeedbackEnabled.
     */
    override fun toString(): String {
        return "ExerciseConfig(id=$id, exerciseId=$exerciseId, video_id=$video_id, title=$title, " +
            "introduction=$introduction, instruction=$instruction, note=$note, kind=$kind, " +
            "exerciseType=$exerciseType, executionType=$executionType, keywords=$keywords, " +
            "categoryIds=$categoryIds, setsCount=$setsCount, setsPause=$setsPause, " +
            "repetitionsCount=$repetitionsCount, repetitionsHold=$repetitionsHold, duration=$duration, " +
            "extraNote=$extraNote, videoUrls=$videoUrls, audioUrls=$audioUrls, localisedAudio=$localisedAudio, " +
            "repetitionDuration=$repetitionDuration, requiredEquipment=$requiredEquipment, " +
            "completed=$completed, distinctKey=$distinctKey)"
    }

    /**
     * The string constants are the exact values the derived properties match against kind,
     * exerciseType and executionType.
     */
    companion object {
        /*
            + "speed" and "loop" controls
        */
        const val EXECUTION_TYPE_LOOP_AND_SPEED = "loop_and_speed"

        /*
            + "loop" control only
        */
        const val EXECUTION_TYPE_LOOP_AND_NO_SPEED = "loop_and_no_speed"

        /*
            + No controls. Plays without looping and speed variations
        */
        const val EXECUTION_TYPE_NOT_SYNCHRONIZED = "not_synchronized"

        const val EXERCISE_TYPE_REPETITIONS_AND_SETS = "repetitions_and_sets"

        const val EXERCISE_TYPE_TIME_BASED = "time_based"

        /**
         * No property in this class tests for this value; a one_time exercise answers false to
         * both exercise-type checks.
         */
        const val EXERCISE_TYPE_ONE_TIME = "one_time"

        /*
            Exercise config category.
        */
        const val KIND_EXERCISE = "exercise"

        /*
            Exercise config category.
        */
        const val KIND_EDUCATION = "education"

        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseConfig> = object : Parcelable.Creator<ExerciseConfig> {

            // Reads each value in the exact order writeToParcel writes it; any mismatch shifts
            // every later read onto the wrong data.
            override fun createFromParcel(parcel: Parcel): ExerciseConfig {
                val id = parcel.readLong()
                val exerciseId = parcel.readLong()
                val videoId = parcel.readLong()
                val title = parcel.readString()
                val introduction = parcel.readString()
                val instruction = parcel.readString()
                val note = parcel.readString()
                val kind = parcel.readString()
                val exerciseType = parcel.readString()
                val executionType = parcel.readString()
                var keywords: ArrayList<String>? = null
                // A presence flag comes first, then a size, then the elements, so a null list and
                // an empty list each come back as they were written.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    keywords = ArrayList()
                    for (i in 0 until size) {
                        keywords.add(
                            parcel.readString()
                        )
                    }
                }
                var categoryIds: ArrayList<Long>? = null
                // Same flag, size and elements layout as keywords, but the elements are longs.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    categoryIds = ArrayList()
                    for (i in 0 until size) {
                        categoryIds.add(
                            parcel.readLong()
                        )
                    }
                }
                val setsCount = parcel.readInt()
                val setsPause = parcel.readInt()
                val repetitionsCount = parcel.readInt()
                val repetitionsHold = parcel.readInt()
                val duration = parcel.readLong()
                val extraNote = parcel.readString()
                var videoUrls: VideoUrls? = null
                // A nonzero flag means writeToParcel followed it with the nested VideoUrls data.
                if (parcel.readInt() != 0) {
                    // Kotlin does not see the CREATOR that @Parcelize generates, so it is looked up by name.
                    videoUrls = (VideoUrls::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as VideoUrls
                }

                // AudioUrls exposes CREATOR directly, so no reflection is needed here.
                var audioUrls: AudioUrls? = null
                if (parcel.readInt() != 0) {
                    audioUrls = AudioUrls.CREATOR.createFromParcel(parcel)
                }
                val localisedAudio = parcel.readString()
                val repetitionDuration = parcel.readLong()
                // requiredEquipment is non-null, so no presence flag precedes its count; the loop
                // counts down, so a count of 3 reads three strings.
                val requiredEquipment: ArrayList<String> = ArrayList()
                var i = parcel.readInt()
                while (i != 0) {
                    requiredEquipment.add(
                        parcel.readString()
                    )
                    i--
                }
                // Booleans travel as ints; any nonzero value reads as true.
                val completed = parcel.readInt() != 0
                val distinctKey = parcel.readLong()
                // Optional longs use a flag int; with a flag of 0 no long follows and the value
                // stays null.
                val resultId = if (parcel.readInt() != 0) parcel.readLong() else null
                val compositeKey = if (parcel.readInt() != 0) parcel.readLong() else null
                val sessionNumber = parcel.readInt()
                val isActive = parcel.readInt() != 0
                val isFeedbackEnabled = parcel.readInt() != 0
                // Passing setsCount and repetitionsCount through the constructor recomputes
                // shouldShowDuration, so it does not need to be parceled.
                return ExerciseConfig(
                    id,
                    exerciseId,
                    videoId,
                    title,
                    introduction,
                    instruction,
                    note,
                    kind,
                    exerciseType,
                    executionType,
                    keywords,
                    categoryIds,
                    setsCount,
                    setsPause,
                    repetitionsCount,
                    repetitionsHold,
                    duration,
                    extraNote,
                    videoUrls,
                    audioUrls,
                    localisedAudio,
                    repetitionDuration,
                    requiredEquipment,
                    completed,
                    distinctKey,
                    resultId,
                    compositeKey,
                    sessionNumber,
                    isActive,
                    isFeedbackEnabled
                )
            }

            // Supplies a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<ExerciseConfig?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Returns 0, declaring that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes are ordered to match createFromParcel; reordering or adding a value here requires the
     * same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(exerciseId)
        parcel.writeLong(video_id)
        parcel.writeString(title)
        parcel.writeString(introduction)
        parcel.writeString(instruction)
        parcel.writeString(note)

        parcel.writeString(kind)
        parcel.writeString(exerciseType)
        parcel.writeString(executionType)
        // Flag 1 plus size and elements for a present list, or a lone 0 for null.
        if (keywords != null) {
            parcel.writeInt(1)
            parcel.writeInt(keywords!!.size)
            for (s in keywords!!) {
                parcel.writeString(s)
            }
        } else {
            parcel.writeInt(0)
        }
        if (categoryIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(categoryIds!!.size)
            for (s in categoryIds!!) {
                parcel.writeLong(s)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(setsCount)
        parcel.writeInt(setsPause)
        parcel.writeInt(repetitionsCount)
        parcel.writeInt(repetitionsHold)
        parcel.writeLong(duration)
        parcel.writeString(extraNote)
        // The nested object writes itself with flags 0 after the presence flag; createFromParcel
        // reads it back through the reflected VideoUrls CREATOR.
        if (videoUrls != null) {
            parcel.writeInt(1)
            videoUrls!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (audioUrls != null) {
            parcel.writeInt(1)
            audioUrls!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(localisedAudio)
        parcel.writeLong(repetitionDuration)
        // Count first, then each string, with no flag because the list is never null.
        parcel.writeInt(requiredEquipment.size)
        for (s in requiredEquipment) {
            parcel.writeString(s)
        }
        // Booleans are written as 1 or 0 to match the nonzero checks on read.
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeLong(distinctKey)
        // The flag int tells the reader whether a long follows, so null survives the round trip.
        if (resultId != null) {
            parcel.writeInt(1)
            parcel.writeLong(resultId!!)
        } else {
            parcel.writeInt(0)
        }
        if (compositeKey != null) {
            parcel.writeInt(1)
            parcel.writeLong(compositeKey!!)
        } else {
            parcel.writeInt(0)
        }
        // The last three values are parceled and restored but play no part in equals, hashCode or
        // toString.
        parcel.writeInt(sessionNumber)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isFeedbackEnabled) 1 else 0)
    }

}
