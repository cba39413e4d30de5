/*
 * Continuation frame that re-enters ProfileRepository.fetchAndCacheProfiles after a suspension,
 * carrying the resumed result.
 */
package nostr;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepository outer;


    public ResumeContinuation(ProfileRepository outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so fetchAndCacheProfiles continues
        // from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;

        return outer.fetchAndCacheProfiles(null, this);
    }
}
