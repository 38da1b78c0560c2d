package listener;

/** Scrolls the market screen to one of its sections, or opens its menu. */
public interface SectionScrollListener {
    void scrollToTrendingNews();

    void scrollToTopGainers();

    void scrollToTopLoosers();

    void openMainMenu();
}
