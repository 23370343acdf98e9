/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package app.json.stream;

public abstract class JsonContextBase
{
} // class
