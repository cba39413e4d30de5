/*
 * Runs one of three database jobs for a single rule subscription as a Kotlin suspend lambda that
 * takes a coroutine scope. Each job gets the subscription DAO from the app database and runs a
 * Room action through DBUtil.performBlocking on that DAO's database. The index picks the action
 * and is carried into every copy that create makes. Cases 0 and 1 produce Unit, while case 2 hands
 * the action's result back to the caller.
 */
package app.rules.subscription;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import dao.CacheSubsAction;
import dao.CacheUrlAction;
import app.core.FileLruCache;

import app.data.AppContext;

import io.legado.app.data.entities.RuleSub;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RuleSubCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final RuleSub ruleSub;

    public RuleSubCoroutine(RuleSub ruleSub, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.ruleSub = ruleSub;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        int kind = this.index;
        RuleSub ruleSub = this.ruleSub;
        switch (kind) {
            case 0:
                return new RuleSubCoroutine(ruleSub, continuation, 0);
            case 1:
                return new RuleSubCoroutine(ruleSub, continuation, 1);
            default:
                return new RuleSubCoroutine(ruleSub, continuation, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        int kind = this.index;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Each call makes a fresh instance through create and runs invokeSuspend on it at once.
        // For 0 and 1 the result is dropped and Unit is returned. For any other index the result
        // is passed back.
        switch (kind) {
            case 0:
                ((RuleSubCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((RuleSubCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((RuleSubCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        int kind = this.index;
        Unit unit = Unit.INSTANCE;
        RuleSub ruleSub = this.ruleSub;
        switch (kind) {
            case 0: {
                // throwOnFailure rethrows if the incoming result holds a failure, so the database
                // is never touched after a failed prior step.
                ResultKt.throwOnFailure(result);
                FileLruCache dao = AppContext.getAppDatabase().getRuleSubDao();
                RuleSub[] entities = {ruleSub};
                // The subscription goes in a one-element array with action code 1. Under Room's
                // performBlocking parameters, false then true means not read-only and inside a
                // transaction.
                DBUtil.performBlocking((RoomDatabase) dao.root, false, true, new CacheSubsAction(dao, entities, 1));
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                FileLruCache dao = AppContext.getAppDatabase().getRuleSubDao();
                RuleSub[] entities = {ruleSub};
                // This case matches case 0 except for action code 2, so the two differ only in how
                // CacheSubsAction treats that code.
                DBUtil.performBlocking((RoomDatabase) dao.root, false, true, new CacheSubsAction(dao, entities, 2));
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                FileLruCache dao = AppContext.getAppDatabase().getRuleSubDao();
                String url = ruleSub.getUrl();
                // Only this branch passes the subscription URL instead of the entity. It runs
                // read-only and outside a transaction, and its return value flows out through
                // invoke.
                return DBUtil.performBlocking((RoomDatabase) dao.root, true, false, new CacheUrlAction(url, 22));
            }
        }
    }
}
