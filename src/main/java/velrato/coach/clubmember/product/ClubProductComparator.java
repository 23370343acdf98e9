package velrato.coach.clubmember.product;

import club.milalin.ClubMilaLin;

import java.util.Comparator;

/**
 * Orders ClubMilaLin items by serviceName using the given string comparator. Any other
 * element type throws ClassCastException.
 */
public final class ClubProductComparator<T> implements Comparator<T> {
   public final Comparator delegate;

   public ClubProductComparator(Comparator comparator) {
      this.delegate = comparator;
   }

   public final int compare(T firstEntry, T secondEntry) {
      return this.delegate.compare(((ClubMilaLin)firstEntry).serviceName, ((ClubMilaLin)secondEntry).serviceName);
   }
}
