package credit.history.model;

import app.club.credit.repository.ClubMilaLinRepository;

/**
 * Holds a club member credit.
 */
public final class CreditHolder {
    /**
     * Left unset by this class; readers must not assume it is non-null.
     */
    public ClubMilaLinRepository credit;
}
