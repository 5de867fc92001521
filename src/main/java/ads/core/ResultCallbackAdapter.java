/*
 * Routes query callbacks to a QueryRequestHandler. A RequestError becomes onFailure with the
 * handler's description of the error and arg2. A result is cast to QueryResult and passed to
 * onSuccess with arg1 and arg2.
 */
package ads.core;

import adsapi.RequestError;
import adsquery.QueryResult;

import result.ResultContract;

public final class ResultCallbackAdapter extends ResultContract {
    public final QueryRequestHandler owner;
    public final String arg1;
    public final String arg2;

    public ResultCallbackAdapter(QueryRequestHandler owner, String arg1, String arg2) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onPrepare(RequestError exception) {
        owner.onFailure(QueryRequestHandler.describeError(exception), arg2);
    }

    @Override
    public final void onResult(Object result) {
        QueryResult value = (QueryResult) result;
        owner.onSuccess(value, arg1, arg2);
    }
}
