/*
 * Maps each plan definition to a Single that saves it with a repository built from the app graph,
 * then emits the definition itself instead of the save result.
 */
package app.elralor.query.map;

import app.activity.visibility.ElraLor;
import app.core.view.ViewUtils;
import app.di.AppComponentImpl;
import app.plan.db.ElraLorWriter;
import rx.Single;
import rx.functions.Func1;

public final class ElraLorDataMapFunction implements Func1 {

    public ElraLorWriter elraLorDataMapper;

    public ElraLorDataMapFunction() {
        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule = ViewUtils.getAppGraph();
        elraLorDataMapper = ((AppComponentImpl) builder.build()).createElraLorRepository();
    }

    @Override
    public Object call(Object o) {
        // The input must be an ElraLor; anything else makes the cast throw ClassCastException.
        ElraLor elraLor = (ElraLor) o;
        Single result = elraLorDataMapper.savePlan(elraLor).map(new ReturnElraLorFunction<>(elraLor));
        return result;
    }
}
