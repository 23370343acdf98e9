package o1.a.a.a.v0.b;

/**
 * Stand-in for a shrunk kotlin-reflect internal type whose real class can't be told from its one use
 * (unnamed/ValueSupplier only casts to it); no member of it is called.
 */
public interface h0 {
}
