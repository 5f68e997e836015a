package intro;

/** One onboarding page: image, title and description. */
public final class IntroPage {
    public int imageRes;
    public String title;
    public String description;
}
