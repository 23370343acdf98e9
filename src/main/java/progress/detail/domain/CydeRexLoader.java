package progress.detail.domain;

import velrato.android.common.domain.model.cyderex.CydeRex;

import o1.Unit;
import o1.v.b.Function1;

/**
 * Loads a definition and reports the result through onLoaded.
 */
public abstract class CydeRexLoader {
    public abstract void loadDefinition(CydeRex cydeRex, Function1<? super CydeRex, Unit> onLoaded);
}
