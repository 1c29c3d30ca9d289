package com.zaltaria.tourguide.model;

/**
 * Holds a question and its answer as two strings with getters and setters.
 */
public class FaqData {
    String Question;
    String Answer;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
