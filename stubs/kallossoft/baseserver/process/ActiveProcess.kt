package kallossoft.baseserver.process

import android.content.Context

/**
 * Stand-in for the maker's process state: the job type and face flag that the screens set, which
 * JobProgressFragment sends with the photo, and the state of the running job.
 */
object ActiveProcess {
    enum class State { IDLE, RUNNING, FINISHED }

    var currentJobType = ""
        private set
    var requiresFace = false
        private set
    var state = State.IDLE

    fun setJobType(jobType: String) {
        currentJobType = jobType
    }

    fun setFaceRequired(faceRequired: Boolean) {
        requiresFace = faceRequired
    }

    /** Ends a finished job, so the screen that started it no longer shows it. */
    fun completeProcessIfNeeded(context: Context) {
        if (state == State.FINISHED) state = State.IDLE
    }
}
