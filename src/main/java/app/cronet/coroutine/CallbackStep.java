/*
 * Stages of a Cronet request that a CallbackResult can report.
 */
package app.cronet.coroutine;

public enum CallbackStep {
       ON_READ_COMPLETED,
       ON_SUCCESS,
       ON_FAILED,
       ON_CANCELED

    }
