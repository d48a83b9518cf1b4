package model;

import java.util.ArrayList;

/**
 * One quiz question with its answer options; correctAnswer is one of the options.
 */
public class QuizOption {
    public final String question;
    public final ArrayList options;
    public final String correctAnswer;

    public QuizOption(String question, ArrayList options, String correctAnswer) {
        this.question = question;
        // The list is kept as passed, not copied, so the caller's later changes show here.
        this.options = options;
        this.correctAnswer = correctAnswer;
    }
}
