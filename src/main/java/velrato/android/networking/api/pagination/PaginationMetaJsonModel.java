package velrato.android.networking.api.pagination;

/**
 * Paging data of a list answer: the 1-based page returned, the page size and the total count of
 * results over all pages.
 */
public class PaginationMetaJsonModel {
    public int page;
    public int per_page;
    public int total_results;
}
