<h2>Errore</h2>
<p>Richiesta non consentita.</p>
<p><a href="login.jsp">Accesso</a></p>
