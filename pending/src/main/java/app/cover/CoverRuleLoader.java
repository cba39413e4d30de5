package app.cover;

import io.legado.app.model.BookCover;

import kotlinx.coroutines.CoroutineScope;

public final class CoverRuleLoader extends pp.i_2 implements yp.p_2 {

    /**
     * create always passes arity 2, whatever i this instance was built with.
     */
    public CoverRuleLoader(int i, np.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final np.d_2 create(Object obj, np.d_2 completion) {
        return new CoverRuleLoader(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoverRuleLoader loader = (CoverRuleLoader) create((CoroutineScope) obj, (np.d_2) obj2);
        return loader.invokeSuspend(jp.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jp.a_2.e(obj);
        return BookCover.INSTANCE.getCoverRule();
    }
}
