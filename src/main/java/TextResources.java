/**
 * Text resource paths by language; loadTexts indexes this array with the language id.
 */
public interface TextResources {

    public static final String[] textPaths = {
        "/text/gtbEN.b",
        "/text/gtbES.b",
        "/text/gtbFR.b",
        "/text/gtbIT.b",
        "/text/gtbPT.b",
    };
}
