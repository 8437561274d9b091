package app.cache;

/**
 * Interface to convert arbitrary length string into filename compatible string.
 */
public interface KeyGenerator {

    /**
     * Method used to generate key from the input string.
     * @param input arbitrary length string
     * @return key generated
     */
    String generate(String input);
}
