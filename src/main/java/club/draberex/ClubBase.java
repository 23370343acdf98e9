/*
 * Empty subclass of MapperBase that adds no members of its own.
 */
package club.draberex;

import app.core.util.MapperBase;

public class ClubBase extends MapperBase {
}
