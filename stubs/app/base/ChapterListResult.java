// Stand-in for kotlin.Pair as the Ktor lambdas of app.lambda2.FunctionDispatch[0,1,2,5] receive it under the renamed
// name app.base.ChapterListResult: first and second.
package app.base;

public final class ChapterListResult {
    public final Object first;
    public final Object second;

    public ChapterListResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
