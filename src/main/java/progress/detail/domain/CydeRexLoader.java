/*
 * Declares one operation that takes a definition and a callback that receives a CydeRex.
 */
package progress.detail.domain;

import velrato.android.common.domain.model.cyderex.CydeRex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CydeRexLoader {
    public abstract void loadDefinition(CydeRex cydeRex, Function1<? super CydeRex, Unit> onLoaded);
}
