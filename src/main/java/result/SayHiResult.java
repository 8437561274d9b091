/*
 * The server's answer to a greeting: the greeting text and the session and message it created.
 */
package result;

public class SayHiResult {
    public String greeting;
    public String sessionId;
    public String messageId;

    public String getGreeting() {
        return greeting;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMessageId() {
        return messageId;
    }
}
