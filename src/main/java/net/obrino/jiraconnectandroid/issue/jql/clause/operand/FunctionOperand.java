/*
 * Models a JQL function-call operand: a name plus a list of single-value arguments. The arguments
 * are rendered through MultiValuesOperand, and equality and hashing use both the name and the
 * arguments.
 */
package net.obrino.jiraconnectandroid.issue.jql.clause.operand;

import java.util.Collections;
import java.util.List;

public class FunctionOperand implements Operand {

    private String name;
    private List<SingleValueOperand> args;

    public FunctionOperand(String name, List<SingleValueOperand> args) {
        this.name = name;
        // A null argument list becomes an empty list, so a call with no arguments renders as
        // name().
        this.args = args == null ? Collections.<SingleValueOperand>emptyList() : args;
    }

    public FunctionOperand(String name) {
        this(name, null);
    }

    @Override
    public String toString() {
        // Example: name membersOf with the single argument devs renders as membersOf("devs").
        return name + new MultiValuesOperand(args).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FunctionOperand that = (FunctionOperand) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return args != null ? args.equals(that.args) : that.args == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (args != null ? args.hashCode() : 0);
        return result;
    }
}
