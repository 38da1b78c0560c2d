/*
 * Produces the replacement text for one key-line match: group 1 of the match is taken as the old
 * URI and replaced with newUri within the matched text, leaving the rest of the line as is.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class UriRewriter extends Lambda implements Function1 {
    @Override
    public Object invoke(Object match) {
        MatchResult matchResult = (MatchResult) match;
        Intrinsics.checkNotNullParameter(matchResult, "it");
        String value = matchResult.getValue();
        MatchGroup matchGroup = matchResult.getGroups().get(1);
        // Group 1 must have matched; a null group throws here.
        Intrinsics.checkNotNull(matchGroup);
        String oldUri = matchGroup.getValue();
        String replacement = this.newUri;
        Intrinsics.checkNotNullExpressionValue(replacement, "$newUri");
        // Case-sensitive, and it replaces every occurrence within the match. Example: a matched
        // line with URI="old" and newUri new becomes the same line with URI="new".
        return StringsKt.replace(value, oldUri, replacement, false);
    }

    public UriRewriter(String newUri) {
        super(1);
        this.newUri = newUri;
    }

    public final String newUri;
}
