package app.workspace.tasks

import app.workspace.WorkspaceSession
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.infrastructure.network.NetworkWorkspace
import java.util.Date

/** Makes a loaded workspace the SDK's current one, stamped with the time it was loaded. */
fun applyWorkspace(session: WorkspaceSession, workspace: NetworkWorkspace) {
    session.manager.workspaceHolder.value =
        Workspace(emptyList(), Date(), workspace.surveys, workspace.panelAnswerUrlTemplate, workspace.events)
}
