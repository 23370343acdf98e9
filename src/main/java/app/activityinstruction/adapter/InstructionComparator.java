/*
 * Compares two instruction descriptions by their text alone, as a two-argument Kotlin function;
 * one shared instance feeds the instruction list's diff callback.
 */
package app.activityinstruction.adapter;

import app.plan.description.Description;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstructionComparator
  extends Lambda<Boolean>
  implements Function2<Description, Description, Boolean>
{
  public static final InstructionComparator INSTANCE = new InstructionComparator();
  
  public Boolean invoke(Description paramDescription1, Description paramDescription2)
  {
    return Boolean.valueOf(Intrinsics.areEqual(paramDescription1.text, paramDescription2.text));
  }
  
  public InstructionComparator()
  {
    // Arity 2 matches the two parameters of invoke.
    super(2);
  }
}
