/*
 * Contract for items that supply two lines of text, an icon resource and a color resource.
 */
package android.support.v7;

public interface TextProvider {
    public String getText1();
    public String getText2();
    public Integer getIconRes();
    public Integer getColorRes();
}
