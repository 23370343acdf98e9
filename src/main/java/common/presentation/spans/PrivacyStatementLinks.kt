/*
 * Builds the consent sentence under a sign-up or settings screen as a SpannableString whose
 * privacy statement and terms labels are clickable, each calling its own callback. It picks one of
 * two string templates depending on whether the club has a privacy statement URL. It finds each
 * label's position by text search and wraps it in a LinkSpan with the chosen style.
 */
package common.presentation.spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import res.StringResources

class PrivacyStatementLinks {

    companion object {
        fun createLinkedText(
                context: Context,
                onClubPrivacyStatementClicked: () -> Unit,
                onPrivacyStatementClicked: () -> Unit,
                onTermsAndConditionsClicked: () -> Unit,
                style: LinkStyle = LinkStyle.BOLD
        ): SpannableString {

            // An empty URL resource means the club has no statement, so only the general privacy
            // and terms links are built.
            val isClubPrivacyStatementAvailable = context.getString(StringResources.club_privacy_statement_url).isNotEmpty()

            val appTitle = context.getString(StringResources.app_name)
            val privacyStatement = context.getString(StringResources.privacy_statement)
            val termsAndConditions = context.getString(StringResources.terms_and_conditions_title)

            // Build general (+ club privacy statement text if available for the club)
            var displayedStatement = context.getString(StringResources.privacy_terms_and_conditions_statement,
                    privacyStatement,
                    termsAndConditions)
            // This template takes the privacy label twice: its first use links to the club
            // statement, its second to the general one.
            if (isClubPrivacyStatementAvailable) {
                displayedStatement = context.getString(StringResources.club_privacy_terms_and_conditions_statement,
                        appTitle,
                        privacyStatement,
                        privacyStatement,
                        termsAndConditions)
            }

            // Set locations
            val indexForClubPrivacyStatement = if (isClubPrivacyStatementAvailable) displayedStatement.indexOf(privacyStatement, startIndex = 0) else 0
            // The general link is searched from one past the club match, so it finds the second
            // copy of the label; e.g. a club match at 10 starts this search at 11.
            val indexForPrivacyStatement = if (isClubPrivacyStatementAvailable) displayedStatement.indexOf(privacyStatement, startIndex = indexForClubPrivacyStatement + 1) else displayedStatement.indexOf(privacyStatement, startIndex = 0)
            // Every label must appear verbatim in the filled template: indexOf gives -1 otherwise,
            // and setSpan rejects a negative start.
            val indexForTermsAndConditions = displayedStatement.indexOf(termsAndConditions, startIndex = 0)

            // Save spans
            val linkedStatement = SpannableString(displayedStatement)

            if (isClubPrivacyStatementAvailable) {
                linkedStatement.setSpan(LinkSpan(onClubPrivacyStatementClicked, style), indexForClubPrivacyStatement, indexForClubPrivacyStatement + privacyStatement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            linkedStatement.setSpan(LinkSpan(onPrivacyStatementClicked, style), indexForPrivacyStatement, indexForPrivacyStatement + privacyStatement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            linkedStatement.setSpan(LinkSpan(onTermsAndConditionsClicked, style), indexForTermsAndConditions, indexForTermsAndConditions + termsAndConditions.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return linkedStatement
        }

    }

    enum class LinkStyle {
        UNDERLINE, BOLD
    }

}
