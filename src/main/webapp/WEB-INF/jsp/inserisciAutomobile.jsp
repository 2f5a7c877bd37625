<h2>Inserisci un'automobile</h2>
<p>Proprietario: ${sessionScope.proprietario.nome}, codice fiscale ${sessionScope.proprietario.codiceFiscale}</p>
<p>Automobili:</p>
<ul>
    <c:forEach var="automobile" items="${sessionScope.proprietario.automobili}">
    <li>${automobile.targa}, ${automobile.modello}, ${automobile.cilindrata} cc</li>
    </c:forEach>
</ul>
<form action="inserisciAutomobile.do" method="post">
    Targa (7 caratteri): <input type="text" name="targa" value="${formAutomobile.targa}"><br>
    Modello: <input type="text" name="modello" value="${formAutomobile.modello}"><br>
    Cilindrata (cc): <input type="text" name="cilindrata" value="${formAutomobile.cilindrata}"><br>
    <input type="submit" value="Inserisci">
</form>
