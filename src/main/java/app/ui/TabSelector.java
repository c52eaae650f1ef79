package app.ui;

/**
 * A screen with a tab row that its tab click listeners switch (TemplateFragment).
 */
public interface TabSelector {
    void selectTab(int position);
}
